/*
 * Declares a media player abstraction. It offers several ways to set the data source: a path, a
 * file descriptor, a Uri with optional headers, a resource id, or a custom source using
 * ijkplayer's IMediaDataSource. It also covers playback control, rendering targets, track and
 * media info, and one listener interface per event type. Each listener callback receives the
 * VideoPlayer that raised it, so one listener can serve several players. The int constants name
 * codes, property ids and an option value shared with implementations.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public interface VideoPlayer {

    void reset();

    void setLooping(boolean looping);

    void setOnCompletionListener(CompletionListener listener);

    /**
     * Reports an int percentage, the same unit BufferingUpdateListener reports.
     */
    int getBufferedPercentage();

    void setOnPreparedListener(PreparedListener listener);

    MediaInfo getMediaInfo();

    int getAudioSessionId();

    long getCurrentPosition();

    String getDataSource();

    long getDuration();

    int getVideoHeight();

    int getVideoWidth();

    /**
     * Deprecated yet still abstract, so every implementation must still provide it, as with
     * setKeepInBackground, setLogEnabled and setResourceDataSource.
     */
    @Deprecated
    boolean isLooping();

    void setMediaDataSource(IMediaDataSource source);

    boolean isPlaying();

    void setOnVideoSizeChangedListener(VideoSizeChangedListener listener);

    void setOnTimedTextListener(TimedTextListener listener);

    TrackInfo[] getTrackInfo();

    void setOnSeekCompleteListener(SeekCompleteListener listener);

    void setOnBufferingUpdateListener(BufferingUpdateListener listener);

    void setAudioStreamType(int streamType);

    boolean isValid();

    void setOnInfoListener(InfoListener listener);

    /**
     * Methods that declare IllegalStateException may throw it when called in a state the
     * implementation does not allow; callers must handle it or call in a valid order.
     */
    void setDataSourceFd(FileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException;

    void pause() throws IllegalStateException;

    void prepareAsync() throws IllegalStateException;

    void setOnErrorListener(ErrorListener listener);

    @Deprecated
    void setKeepInBackground(boolean keepInBackground);

    void release();

    void seekTo(long msec) throws IllegalStateException;

    void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void setDisplay(SurfaceHolder sh);

    @Deprecated
    void setLogEnabled(boolean enable);

    void setSurface(Surface surface);

    void setVolume(float leftVolume, float rightVolume);

    void start() throws IllegalStateException;

    void stop() throws IllegalStateException;

    int getRotation();

    void setDataSourcePath(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void setScreenOnWhilePlaying(boolean screenOn);

    @Deprecated
    void setResourceDataSource(Context context, int resId);

    /**
     * TargetApi(14) only tells lint that this member is meant for API 14 and up; nothing enforces
     * it at run time.
     */
    @TargetApi(14)
    void setDataSourceWithHeaders(Context context, Uri uri, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    interface TimedTextListener {
        void onTimedText(VideoPlayer videoPlayer, TimedText text);
    }

    interface VideoSizeChangedListener {
        void onVideoSizeChanged(VideoPlayer videoPlayer, int width, int height, int sarNum, int sarDen);
    }

    interface SeekCompleteListener {
        void onSeekComplete(VideoPlayer videoPlayer);
    }

    interface BufferingUpdateListener {
        void onBufferingUpdate(VideoPlayer videoPlayer, int percent);
    }

    interface CompletionListener {
        void onCompletion(VideoPlayer videoPlayer);
    }

    /**
     * Unlike the other listeners, the info and error callbacks return a boolean to the
     * implementation.
     */
    interface InfoListener {
        boolean onInfo(VideoPlayer videoPlayer, int what, int extra);
    }

    interface ErrorListener {
        boolean onError(VideoPlayer videoPlayer, int what, int extra);
    }

    interface PreparedListener {
        void onPrepared(VideoPlayer videoPlayer);
    }

    /**
     * Interface fields are implicitly public static final. ERROR_UNKNOWN and OPTION_ON share the
     * value 1, so a raw int only has meaning next to the API it came from.
     */
    int ERROR_UNKNOWN = 1;
    int ERROR_INVALID_ARGUMENT = 2;
    int INFO_VIDEO_RENDERING_START = 3;

    int ERROR_IO = -1004;
    int ERROR_MALFORMED = -1007;
    int ERROR_UNSUPPORTED = -1010;
    int ERROR_TIMED_OUT = -110;

    int SERVER_DIED = 100;
    int SERVER_ERROR = 200;

    int INFO_BUFFERING_START = 701;
    int INFO_BUFFERING_END = 702;
    int INFO_VIDEO_TRACK_LAGGING = 700;
    int INFO_NETWORK_BANDWIDTH = 703;
    int INFO_BAD_INTERLEAVING = 800;
    int INFO_NOT_SEEKABLE = 801;
    int INFO_METADATA_UPDATE = 802;
    int INFO_TIMED_TEXT_START = 900;
    int INFO_TIMED_TEXT_END = 901;
    int INFO_TIMED_TEXT_ERROR = 902;

    /**
     * PROP ids run consecutively from 10001 to 10009, and PROP_VIDEO_CACHE stands apart at 10100.
     */
    int PROP_VIDEO_DECODE = 10001;
    int PROP_AUDIO_DECODE = 10002;
    int PROP_FRAMES = 10003;
    int PROP_BITRATE = 10004;
    int PROP_DURATION = 10005;
    int PROP_CHANNELS = 10006;
    int PROP_SAMPLE_RATE = 10007;
    int PROP_CODEC = 10008;
    int PROP_PIXEL_FORMAT = 10009;

    int PROP_VIDEO_CACHE = 10100;

    int OPTION_ON = 1;
}
