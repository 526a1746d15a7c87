package unnamed;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.elrivia.wifibooster.service.UpdateNotificationService;
import com.orhanobut.hawk.Hawk;

public class WifiBoosterApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        // The notification shortcuts are on unless the user has switched them off in the settings.
        if (Hawk.get("is_toggle_service", true)) {
            ContextCompat.startForegroundService(this, new Intent(this, UpdateNotificationService.class));
        }
    }
}
