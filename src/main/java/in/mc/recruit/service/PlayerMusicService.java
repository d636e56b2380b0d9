package in.mc.recruit.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.annotation.Nullable;

import in.mc.recruit.R;

/**
 * Loops the raw resource no_notice while started. onDestroy starts the service again.
 */
public class PlayerMusicService extends Service {
    private static final String TAG = "JobHandlerService";
    private MediaPlayer player;

    public static void playFromThread(PlayerMusicService musicService) {
        musicService.startMusic();
    }

    /**
     * player may be null. Both start and stop check it before use.
     */
    private void startMusic() {
        if (this.player != null) {
            this.player.start();
        }
    }

    private void stopMusic() {
        if (this.player != null) {
            this.player.stop();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.player = MediaPlayer.create(getApplicationContext(), R.raw.no_notice);
        this.player.setLooping(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopMusic();
        // The service starts itself again after being destroyed, so stopping it leads to a new
        // instance.
        startService(new Intent(getApplicationContext(), PlayerMusicService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Playback is started on a new thread instead of the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PlayerMusicService.playFromThread(PlayerMusicService.this);
            }
        }).start();
        // 1 is START_STICKY.
        return 1;
    }
}
