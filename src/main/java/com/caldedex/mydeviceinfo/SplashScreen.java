package com.caldedex.mydeviceinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.MobileAds;

public class SplashScreen extends AppCompatActivity {
    private int RequestPermissionCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        MobileAds.initialize(this);
        YoYo.with(Techniques.Bounce).duration(7000L).playOn(findViewById(R.id.logo));
        // Only when all three permissions are already held does the delayed jump run here;
        // otherwise the jump waits for onRequestPermissionsResult.
        if (CheckingPermissionIsEnabledOrNot()) {
            // Show the splash for a moment, then move on to the main screen
            new Handler().postDelayed(() -> {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }, 3000L);
        } else {
            RequestMultiplePermission();
        }
    }

    private void RequestMultiplePermission() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE"}, this.RequestPermissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result array follows the order of the request in RequestMultiplePermission, so
        // indexes 0, 1 and 2 are phone state, network state and Wi-Fi state; reordering that
        // request changes which check reads which permission.
        if (requestCode == this.RequestPermissionCode && grantResults.length > 0) {
            // 0 is PackageManager.PERMISSION_GRANTED; any other value counts as denied.
            boolean PhoneStatePermission = grantResults[0] == 0;
            boolean NetworkStatePermission = grantResults[1] == 0;
            boolean WifiStatePermission = grantResults[2] == 0;
            if (PhoneStatePermission && NetworkStatePermission && WifiStatePermission) {
                new Handler().postDelayed(() -> {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }, 3000L);
            } else {
                // On denial the activity stays on the splash and never opens MainActivity; the
                // duration argument 1 is Toast.LENGTH_LONG.
                Toast.makeText(this, "Permission Denied", 1).show();
            }
        }
    }

    public boolean CheckingPermissionIsEnabledOrNot() {
        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_PHONE_STATE");
        int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_NETWORK_STATE");
        int ThirdPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_WIFI_STATE");
        // Returns true only if every one of the three checks equals 0, the granted value.
        return FirstPermissionResult == 0 && SecondPermissionResult == 0 && ThirdPermissionResult == 0;
    }
}
