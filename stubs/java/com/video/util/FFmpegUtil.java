// Stand-in for the FFmpeg video cutter (com.video.util): hands the cut of an MP4 to mp4parser (org.mp4parser:muxer) on a
// thread of its own. There is no FFmpeg binary to load; the cut starts at the key frame at or before the start asked for.
package com.video.util;

import android.content.Context;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class FFmpegUtil {

    private static final FFmpegUtil INSTANCE = new FFmpegUtil();
    private OnFinishListener listener;

    public static FFmpegUtil getInstance() {
        return INSTANCE;
    }

    /** Nothing to load: the cut is done in Java. */
    public void loadFFMpegBinary(Context context) {
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /** Writes the part of the MP4 at url from start for duration (both "hh:mm:ss") to savePath. */
    public void executeCutVideoCommand(String url, String start, String duration, String savePath) {
        new Thread(() -> {
            try {
                cut(url, seconds(start), seconds(duration), savePath);
                if (listener != null) {
                    listener.onSuccess(savePath);
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onFailure(String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }

    private static double seconds(String time) {
        double seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return seconds;
    }

    private static void cut(String url, double from, double length, String savePath) throws IOException {
        Movie movie = MovieCreator.build(url);
        List<Track> tracks = movie.getTracks();
        if (tracks.isEmpty()) {
            throw new IOException("no track in " + url);
        }
        // a video track can only start at a key frame: every track starts at that frame's time
        for (Track track : tracks) {
            long[] sync = track.getSyncSamples();
            if (sync != null && sync.length > 0) {
                double[] times = times(track);
                double keyFrame = 0;
                for (long sample : sync) {
                    if (times[(int) sample - 1] <= from) {
                        keyFrame = times[(int) sample - 1];
                    }
                }
                from = keyFrame;
            }
        }
        Movie clip = new Movie();
        for (Track track : tracks) {
            double[] times = times(track);
            int first = 0;
            while (first < times.length - 1 && times[first] < from) {
                first++;
            }
            int end = first;
            while (end < times.length - 1 && times[end] < from + length) {
                end++;
            }
            if (end == first) {
                throw new IOException("nothing to cut after " + from + " s");
            }
            clip.addTrack(new ClippedTrack(track, first, end));
        }
        File file = new File(savePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            new DefaultMp4Builder().build(clip).writeContainer(out.getChannel());
        }
    }

    /** The start of each sample in seconds, and the track's end after the last. */
    private static double[] times(Track track) {
        long[] durations = track.getSampleDurations();
        double[] times = new double[durations.length + 1];
        for (int i = 0; i < durations.length; i++) {
            times[i + 1] = times[i] + durations[i] / (double) track.getTrackMetaData().getTimescale();
        }
        return times;
    }

    public interface OnFinishListener {
        void onSuccess(String result);

        void onFailure(String result);

        void onProgress(String result);
    }
}
