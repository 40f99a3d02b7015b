package androidx.fragment.app;

/** Stand-in for AndroidX's DialogFragment: the framework one, shown through the wrapped manager. */
public class DialogFragment extends android.app.DialogFragment {

    public void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
