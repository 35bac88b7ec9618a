/*
 * Tests the real CustomFileDialog with its workspace root pointed at a temporary folder, while an
 * xdotool shell loop types a path and presses a key. Expects a file under the workspace back, and
 * null for a sibling folder sharing the name prefix or for Escape.
 */
package org.eclipse.birt.report.designer.internal.ui.dialogs;

import static org.junit.Assert.*;

import java.io.File;

import org.eclipse.swt.widgets.Shell;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomFileDialogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // Answers the real dialog as a user would: types the path, then presses the key until it closes.
    private String pick(String typed, String key) throws Exception {
        File workspace = new File(tmp.getRoot(), "workspace");
        workspace.mkdir();
        // Set before opening, because the workspace root is read from this property.
        System.setProperty("workspace", workspace.getPath());
        // Started first and waits with --sync for the window, so open below can block; the loop
        // stops once the window name lookup fails.
        new ProcessBuilder("sh", "-c", "w=$(xdotool search --sync --name 'Select File from Workspace'); xdotool windowfocus --sync $w type '"
                + typed + "'; while xdotool getwindowname $w; do xdotool key " + key + "; sleep 1; done").start();
        return new CustomFileDialog().open(new Shell());
    }

    private String file(String... folders) throws Exception {
        File file = new File(tmp.newFolder(folders), "a.png");
        file.createNewFile();
        return file.getPath();
    }

    @Test
    public void fileInsideWorkspaceIsReturned() throws Exception {
        String path = file("workspace", "sub");
        assertEquals(path, pick(path, "Return"));
    }

    @Test
    public void fileInSiblingFolderWithSamePrefixIsDenied() throws Exception {
        // "workspace2" begins with "workspace", so a plain string-prefix test would accept it.
        assertNull(pick(file("workspace2"), "Return"));
    }

    @Test
    public void cancelGivesNull() throws Exception {
        assertNull(pick("", "Escape"));
    }
}
