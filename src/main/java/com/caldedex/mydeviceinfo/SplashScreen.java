/*
 * Shows a bouncing logo splash while starting the Mobile Ads SDK, then opens MainActivity only
 * once three runtime permissions are granted: phone state, network state and Wi-Fi state. onCreate
 * checks them first. If all three are granted, it schedules MainActivity after 3 seconds.
 * Otherwise it requests them, and onRequestPermissionsResult schedules the same transition when
 * all three come back granted.
 */
package com.caldedex.mydeviceinfo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
    /**
     * The request code links the permission request to its result callback, which ignores results
     * carrying any other code.
     */
    private int RequestPermissionCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        MobileAds.initialize(this);
        // The 7000 ms bounce outlasts the 3000 ms delay, so the splash is finished while the
        // animation is still running.
        YoYo.with(Techniques.Bounce).duration(7000L).playOn(findViewById(R.id.logo));
        if (CheckingPermissionIsEnabledOrNot()) {
            // Show the splash for a moment, then move on to the main screen
            new Handler().postDelayed(() -> {
                startActivity(new Intent(this, MainActivity.class));
                // Finishing the splash keeps Back in MainActivity from returning here.
                finish();
            }, 3000L);
        } else {
            RequestMultiplePermission();
        }
    }

    private void RequestMultiplePermission() {
        // The array order fixes the order of grantResults in the callback: index 0 is phone state,
        // 1 is network state and 2 is Wi-Fi state.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE}, this.RequestPermissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, which the platform delivers when the request is interrupted,
        // skips the whole block.
        if (requestCode == this.RequestPermissionCode && grantResults.length > 0) {
            // Any value other than PERMISSION_GRANTED counts as denied.
            boolean PhoneStatePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean NetworkStatePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean WifiStatePermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            if (PhoneStatePermission && NetworkStatePermission && WifiStatePermission) {
                // This is the same 3-second delayed transition as in onCreate, so a fresh grant
                // still shows the splash briefly.
                new Handler().postDelayed(() -> {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }, 3000L);
            } else {
                // On denial the activity stays on the splash and never opens MainActivity.
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    public boolean CheckingPermissionIsEnabledOrNot() {
        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
        int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE);
        int ThirdPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_WIFI_STATE);
        // Returns true only if every one of the three permissions is granted.
        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED && SecondPermissionResult == PackageManager.PERMISSION_GRANTED && ThirdPermissionResult == PackageManager.PERMISSION_GRANTED;
    }
}
