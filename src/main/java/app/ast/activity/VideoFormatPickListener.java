/*
 * Takes the option picked in a format chooser and writes it both to one label on
 * VideoFormatActivity and to the matching field through a static setter. The type given at
 * construction picks the pair: 0 is tvFrameRate with setSelZl, 1 is tvCodeRate with setSelMl, and
 * 2 is tvResolution with setSelFbl.
 */
package app.ast.activity;

public final class VideoFormatPickListener implements callback.FormatListener {
    public final int type;
    public final VideoFormatActivity activity;

    public VideoFormatPickListener(VideoFormatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // callback.FormatListener
    public final void onFormatSelected(String str) {
        switch (type) {
            case 0:
                activity.mDataBinding.tvFrameRate.setText(str);
                VideoFormatActivity.setSelZl(activity, str);
                return;
            case 1:
                activity.mDataBinding.tvCodeRate.setText(str);
                VideoFormatActivity.setSelMl(activity, str);
                return;
            case 2:
                activity.mDataBinding.tvResolution.setText(str);
                VideoFormatActivity.setSelFbl(activity, str);
                return;
            // Any type outside 0 to 2, e.g. 3 or -1, falls through to the format label and
            // setSelFormat.
            default:
                activity.mDataBinding.tvFormat.setText(str);
                VideoFormatActivity.setSelFormat(activity, str);
                return;
        }
    }
}
