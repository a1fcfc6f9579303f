/*
 * Feedback screen. Tapping the button with an empty text field shows a toast asking for input and
 * keeps the screen open; any other text shows a thank-you toast and closes the activity.
 */
package com.fenveto.xiu.module.hometab;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenveto.xiu.R;
import com.fenveto.xiu.module.base.BaseActivity;

public class SzzxActivityFeedBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        Button button=findViewById(R.id.feed_back_btn);
        // et is captured by the click listener, so it is effectively final.
        EditText et=findViewById(R.id.feed_back_et);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty string is rejected; text made of spaces alone counts as non-empty
                // here.
                if(et.getText().toString().isEmpty()){
                    Toast.makeText(SzzxActivityFeedBackActivity.this,"反馈信息不可为空",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(SzzxActivityFeedBackActivity.this,"谢谢你的反馈, 我们会尽快处理",Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    @Override
    public int preferredStatusBarStyle() {
        return 2;
    }
}
