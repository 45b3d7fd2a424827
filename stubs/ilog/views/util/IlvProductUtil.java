// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.util;

/**
 * Keeps the name of the application that draws charts.
 */
public class IlvProductUtil {

    private static String application;

    /**
     * Keeps the application's name.
     * @param name String
     */
    public static void registerApplication(String name) {
        application = name;
    }
}
