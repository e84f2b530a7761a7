// Stands in for life.knowledge4.videotrimmer.interfaces.OnK4LVideoListener (k4l-video-trimmer,
// not served by a registry): told when the video is ready to play.
package life.knowledge4.videotrimmer.interfaces;

public interface OnK4LVideoListener {
    void onVideoPrepared();
}
