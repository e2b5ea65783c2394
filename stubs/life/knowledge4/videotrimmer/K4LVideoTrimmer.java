// Stand-in for the K4LVideoTrimmer library (not served here): a view built in code with the video,
// a start and an end bar (in milliseconds), an info line and Save and Cancel buttons. Save really
// cuts the chosen part of every track into a new MP4 with mp4parser.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import unnamed.TrimVideoListener;
import unnamed.VideoEventListener;

public class K4LVideoTrimmer extends LinearLayout {
    private final VideoView videoView;
    private final SeekBar startBar;
    private final SeekBar endBar;
    private final TextView infoView;
    private TrimVideoListener trimListener;
    private VideoEventListener videoListener;
    private Uri source;
    private long maxDurationMs = Long.MAX_VALUE;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        startBar = new SeekBar(context);
        addView(startBar);
        endBar = new SeekBar(context);
        addView(endBar);
        infoView = new TextView(context);
        addView(infoView);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trimListener.onTrimCancelled();
            }
        });
        buttons.addView(cancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button save = new Button(context);
        save.setText("Save");
        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        buttons.addView(save, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(buttons);
    }

    public void setMaxDuration(int seconds) {
        maxDurationMs = seconds * 1000L;
    }

    public void setOnTrimVideoListener(TrimVideoListener listener) {
        trimListener = listener;
    }

    public void setOnK4LVideoListener(VideoEventListener listener) {
        videoListener = listener;
    }

    public void setVideoInformationVisibility(boolean visible) {
        infoView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setVideoURI(Uri uri) {
        source = uri;
        long durationMs;
        try {
            // An MP4 opens with its ftyp box; mp4parser does not end on other data.
            byte[] head = new byte[8];
            DataInputStream in = new DataInputStream(new FileInputStream(uri.getPath()));
            try {
                in.readFully(head);
            } finally {
                in.close();
            }
            if (!new String(head, 4, 4, "ISO-8859-1").equals("ftyp")) {
                throw new IOException("not an MP4 file");
            }
            IsoFile isoFile = new IsoFile(uri.getPath());
            try {
                MovieHeaderBox header = isoFile.getMovieBox().getMovieHeaderBox();
                durationMs = header.getDuration() * 1000 / header.getTimescale();
            } finally {
                isoFile.close();
            }
        } catch (Exception e) {
            trimListener.onTrimError("Cannot read the video " + uri.getPath() + ": " + e);
            return;
        }
        videoView.setVideoURI(uri);
        startBar.setMax((int) durationMs);
        endBar.setMax((int) durationMs);
        startBar.setProgress(0);
        endBar.setProgress((int) Math.min(durationMs, maxDurationMs));
        infoView.setText(durationMs / 1000 + " s, " + new File(uri.getPath()).length() / 1024 + " KB");
        // Unlike the library, which reports onVideoPrepared once the VideoView's player is
        // prepared, this stub calls it right after reading the MP4 header, before playback is
        // ready.
        if (videoListener != null) {
            videoListener.onVideoPrepared();
        }
    }

    /** Stops playback as the screen closes. */
    public void destroy() {
        videoView.stopPlayback();
    }

    private void save() {
        trimListener.onTrimStarted();
        final long startMs = startBar.getProgress();
        final long endMs = Math.min(endBar.getProgress(), startMs + maxDurationMs);
        File folder = getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        final File target = new File(folder, "cut_" + System.currentTimeMillis() + ".mp4");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    cut(new File(source.getPath()), target, startMs / 1000.0, endMs / 1000.0);
                    trimListener.onTrimFinished(Uri.parse(target.getPath()));
                } catch (Exception e) {
                    trimListener.onTrimError(String.valueOf(e));
                }
            }
        }).start();
    }

    /** Writes the samples of every track between start and end (in seconds) into target. */
    private static void cut(File in, File target, double start, double end) throws Exception {
        Movie movie = MovieCreator.build(in.getPath());
        List<Track> tracks = movie.getTracks();
        // A cut can only begin on a sync sample of the video, so every track starts there.
        for (Track track : tracks) {
            if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                start = syncTimeAtOrBefore(track, start);
                break;
            }
        }
        Movie cutMovie = new Movie();
        for (Track track : tracks) {
            long[] durations = track.getSampleDurations();
            long timescale = track.getTrackMetaData().getTimescale();
            // Sample times add up exactly only in the track's own units.
            long startUnits = Math.round(start * timescale);
            long endUnits = Math.round(end * timescale);
            int from = -1;
            int to = durations.length;
            long time = 0;
            for (int i = 0; i < durations.length; i++) {
                if (from < 0 && time >= startUnits) {
                    from = i;
                }
                if (time >= endUnits) {
                    to = i;
                    break;
                }
                time += durations[i];
            }
            if (from < 0 || from >= to) {
                throw new IllegalArgumentException("The chosen part holds no video");
            }
            cutMovie.addTrack(new CroppedTrack(track, from, to));
        }
        target.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(target);
        try {
            new DefaultMp4Builder().build(cutMovie).writeContainer(out.getChannel());
        } finally {
            out.close();
            for (Track track : tracks) {
                track.close();
            }
        }
    }

    private static double syncTimeAtOrBefore(Track track, double start) {
        long[] durations = track.getSampleDurations();
        long timescale = track.getTrackMetaData().getTimescale();
        long startUnits = Math.round(start * timescale);
        long result = 0;
        long time = 0;
        int sync = 0;
        long[] syncSamples = track.getSyncSamples();
        for (int i = 0; i < durations.length && time <= startUnits; i++) {
            // Sync sample numbers count from 1.
            if (sync < syncSamples.length && syncSamples[sync] == i + 1) {
                result = time;
                sync++;
            }
            time += durations[i];
        }
        return result / (double) timescale;
    }
}
