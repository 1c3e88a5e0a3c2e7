package br.com.pelrotor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    private static final long SPLASH_TIME_MS = 1100;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The logo drawable is configured by name in a string resource
        String logoName = getString(R.string.splash_logo_resource).trim();
        // getIdentifier returns 0 when no drawable has that name, so the layout's default logo is
        // kept.
        int logoId = getResources().getIdentifier(logoName, "drawable", getPackageName());
        if (logoId != 0) {
            ImageView logo = findViewById(R.id.logo);
            logo.setImageResource(logoId);
        }

        handler.postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        }, SPLASH_TIME_MS);
    }

    @Override
    protected void onDestroy() {
        // A rotation or Back destroys the splash; its pending start must not run as well.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
