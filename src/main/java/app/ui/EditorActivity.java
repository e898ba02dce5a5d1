package app.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The AppCompat activity every screen of the app is (through base.BaseActivity). */
public abstract class EditorActivity extends AppCompatActivity {
}
