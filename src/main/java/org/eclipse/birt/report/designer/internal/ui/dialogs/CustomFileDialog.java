/*
 * Shows an SWT open-file dialog that starts in the Eclipse workspace root and lists common image
 * types or all files, then returns the chosen path only when it lies under that root. Any other
 * outcome returns null. The main method runs it on a new Shell and prints the result.
 */
package org.eclipse.birt.report.designer.internal.ui.dialogs;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class CustomFileDialog {

    private String workspacePath;

    public CustomFileDialog() {
        // The workspace location is read once, here, and reused by every open call.
        this.workspacePath = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();
    }

    public String open(Shell parentShell) {
        FileDialog fileDialog = new FileDialog(parentShell, SWT.OPEN);
        fileDialog.setText("Select File from Workspace");
        fileDialog.setFilterPath(workspacePath);
        fileDialog.setFilterExtensions(new String[] { "*.bmp", "*.jpg", "*.png", "*.gif", "*.*" });

        // SWT returns null when the user cancels the dialog.
        String selectedFile = fileDialog.open();

        if (selectedFile != null) {
            // Check if the selected file is under the workspace path
            Path selectedPath = Paths.get(selectedFile).normalize();
            Path workspaceRoot = Paths.get(workspacePath).normalize();
            // Path.startsWith compares whole name elements, so "/ws/a.png" passes for root "/ws"
            // but "/ws2/a.png" does not.
            if (selectedPath.startsWith(workspaceRoot)) {
                // The dialog's own string is returned, not the normalized path.
                return selectedFile;
            } else {
                System.out.println("Access denied: File outside workspace.");
                return null;
            }
        }

        return null;
    }

    public static void main(String[] args) {
        Shell shell = new Shell();
        CustomFileDialog dialog = new CustomFileDialog();
        String filePath = dialog.open(shell);
        if (filePath != null) {
            System.out.println("Selected File: " + filePath);
        } else {
            System.out.println("No file selected or access denied.");
        }
    }
}
