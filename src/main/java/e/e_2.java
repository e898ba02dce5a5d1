package e;

/** The app's AppCompat activity (app.ui.EditorActivity) under the name the drawing components take. */
public abstract class e_2 extends app.ui.EditorActivity {
}
