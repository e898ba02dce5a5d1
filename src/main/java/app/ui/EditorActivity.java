package app.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The AppCompat activity every screen of the app is (through base.BaseActivity); also named e.e_2. */
public abstract class EditorActivity extends AppCompatActivity {
}
