package mediaedit;

import videocore.VideoEditor;

/**
 * The app's one video editor.
 */
public class EditorHolder {

    public static final VideoEditor editor = new VideoEditor();
}
