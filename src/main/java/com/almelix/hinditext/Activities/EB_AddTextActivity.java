/*
 * Lets the user type or edit a text and hands it back to the caller. onCreate fills the field from
 * the optional "quotes" extra. The Done listener puts the field's text, its current colour and an
 * empty font name into a result Intent under the EB_Constants keys, then finishes with result code
 * -2.
 */
package com.almelix.hinditext.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.almelix.hinditext.R;
import com.almelix.hinditext.View.EB_Constants;

/**
 * Edits a text, pre-filled with the "quotes" extra when one is given. Done returns it with result
 * code -2, like a quote picked from a list.
 */
public class EB_AddTextActivity extends AppCompatActivity {
    EditText text_edit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eb_addtext);
        text_edit = findViewById(R.id.et_text);
        String quotes = getIntent().getStringExtra("quotes");
        if (quotes != null) {
            text_edit.setText(quotes);
        }
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(EB_Constants.add_name, text_edit.getText().toString());
                intent.putExtra(EB_Constants.text_color, text_edit.getCurrentTextColor());
                intent.putExtra(EB_Constants.text_font, "");
                // -2 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so EB_HomeActivity can
                // recognise a text result by this code alone, whichever request started the
                // screen.
                setResult(-2, intent);
                finish();
            }
        });
    }
}
