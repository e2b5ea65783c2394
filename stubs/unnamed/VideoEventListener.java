// Part of the stand-in for the K4LVideoTrimmer library (not served): the video has been read.
package unnamed;

public interface VideoEventListener {
    void onVideoPrepared();
}
