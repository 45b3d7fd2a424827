/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package ca.quavivex.reporting.charts;

class GalActivityChart$1 {}
