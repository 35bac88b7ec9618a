// Stand-in for the platform's ResourcesPlugin, which works only inside its host program: the
// workspace root is the folder named by the system property "workspace", else the working directory.
package org.eclipse.core.resources;

import java.nio.file.Paths;

public class ResourcesPlugin {
    public interface Workspace { Root getRoot(); }
    public interface Root { Location getLocation(); }
    public interface Location { String toOSString(); }

    public static Workspace getWorkspace() {
        // Read anew on each call, unlike the platform, whose workspace location is fixed at
        // startup.
        return () -> () -> () -> Paths.get(System.getProperty("workspace", "")).toAbsolutePath().toString();
    }
}
