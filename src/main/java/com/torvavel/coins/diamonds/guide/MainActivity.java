package com.torvavel.coins.diamonds.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen. Its button opens the guide list; back asks for confirmation in dappsExit, which
 * finishes this screen through localActivity.
 */
public class MainActivity extends AppCompatActivity {
    public static Activity localActivity;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(MainActivity.this, dappsExit.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        localActivity = this;
        findViewById(R.id.btnStart).setOnClickListener(v -> startActivity(new Intent(MainActivity.this, Start.class)));
    }
}
