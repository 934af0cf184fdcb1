// Stand-in for the game's Unity activity (outside code): does the game's part only, SDK init in
// onCreate and its lifecycle forwarded to YMSDK.
package com.qiyimao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ym.sdk.YMSDK;

public class UnityPlayerActivity extends Activity {
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        YMSDK.getInstance().init(this);
        YMSDK.getInstance().onCreate();
    }

    protected void onStart() {
        super.onStart();
        YMSDK.getInstance().onStart();
    }

    protected void onRestart() {
        super.onRestart();
        YMSDK.getInstance().onRestart();
    }

    protected void onResume() {
        super.onResume();
        YMSDK.getInstance().onResume();
    }

    protected void onPause() {
        super.onPause();
        YMSDK.getInstance().onPause();
    }

    protected void onStop() {
        super.onStop();
        YMSDK.getInstance().onStop();
    }

    protected void onDestroy() {
        super.onDestroy();
        YMSDK.getInstance().onDestroy();
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YMSDK.getInstance().onNewIntent(intent);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YMSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        YMSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
