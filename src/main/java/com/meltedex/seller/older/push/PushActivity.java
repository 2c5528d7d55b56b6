/*
 * Activity that listens for a custom message broadcast and offers helpers for a navigation bar
 * with back, title and right-hand views. onCreate registers MessageReceiver for
 * MESSAGE_RECEIVED_ACTION, and onDestroy unregisters the same instance. The receiver reads the
 * message and extras strings from matching intents. The nav helpers look views up by id each time,
 * so the content view must contain nav_back, nav_title and nav_right before they are called.
 */
package com.meltedex.seller.older.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltedex.seller.R;

public class PushActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Action string that both the intent filter and onReceive match against. Senders must use
     * exactly this value.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private MessageReceiver mMessageReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerMessageReceiver();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the receiver stored in registerMessageReceiver. Calling unregister without that
        // registration throws IllegalArgumentException.
        unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // High priority only changes delivery order among receivers of ordered broadcasts.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter accepts only this action, but it is checked again here before the extras
            // are read.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + messge + "\n");


            }
        }
    }


    /**
     * The back view routes its clicks to this activity's onClick.
     */
    protected  void  setBack(){
        ((ImageView)this.findViewById(R.id.nav_back)).setOnClickListener(this);
    }

    protected void setHeadlayoutColor(String color) {
    }

    protected  void setTitleColor(String color){
        ((TextView)this.findViewById(R.id.nav_title)).setTextColor(Color.parseColor(color));
    }

    public  void setTitle(String title){
        ((TextView)this.findViewById(R.id.nav_title)).setText(title);
    }

    public void setNavRight(String txt,Boolean show){
        TextView v=((TextView)this.findViewById(R.id.nav_right));
        // show is a boxed Boolean, so passing null throws NullPointerException on unboxing.
        if(show){
            v.setText(txt);
            v.setOnClickListener(this);
        }else{
            // INVISIBLE hides the view but keeps its space in the layout.
            v.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }

}
