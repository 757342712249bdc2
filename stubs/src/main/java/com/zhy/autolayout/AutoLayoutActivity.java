// Small working replacement of zhy autolayout's activity: the AppCompatActivity the app's base
// activity extends. This app's layouts are written in dp, so they are inflated as written.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
