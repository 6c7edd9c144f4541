/*
 * Holds the views of the audio-extract layout under role names; the constructor maps its
 * generically named arguments onto them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

/**
 * Views of activity_audio_extract (flc.ast.activity.AudioExtractActivity).
 */
public abstract class ActivityAudioExtractBinding extends ViewDataBinding {
    public final ScrollClipVideoTrackView clipTrackView;
    public final ImageView backButton;
    public final ImageView playButton;
    public final ImageView bigButton;
    public final LinearLayout controlsLayout;
    public final TextView timeText;
    public final TextView startButton;
    public final VideoView videoView;

    public ActivityAudioExtractBinding(DataBindingComponent _bindingComponent, View _root,
            ScrollClipVideoTrackView trackView, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            LinearLayout linearLayout, TextView firstText, TextView secondText, VideoView videoView) {
        // Casting to Object selects that ViewDataBinding constructor overload, and 0 declares no
        // observed fields.
        super((Object) _bindingComponent, _root, 0);
        this.clipTrackView = trackView;
        // The image arguments fill backButton, playButton and bigButton in that order, so callers
        // must pass the three images in the same order.
        this.backButton = firstImage;
        this.playButton = secondImage;
        this.bigButton = thirdImage;
        this.controlsLayout = linearLayout;
        // The first text argument becomes timeText and the second becomes startButton.
        this.timeText = firstText;
        this.startButton = secondText;
        this.videoView = videoView;
    }
}
