/*
 * Shows a dialog with the version name of the installed package beside the version and info text
 * saved in SharedPrefManager. Both sources are read once, when the view is created. The close
 * button dismisses the dialog.
 */
package id.co.alrevia.sipoint.ui.menu.tools;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.Version;

/**
 * "About the app": the installed version next to the version information the server gave at start.
 */
public class AppInfoDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_info, container, false);
        String installed;
        try {
            // A NameNotFoundException leaves "-" as the installed version, so view creation does
            // not end there.
            installed = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            installed = "-";
        }
        // The version is read from the preferences, not the network, so the dialog shows what was
        // saved last and sends no request.
        Version version = SharedPrefManager.getInstance(requireContext()).loadVersion();
        ((TextView) view.findViewById(R.id.app_version)).setText(getString(R.string.tools_app_info_version, installed));
        ((TextView) view.findViewById(R.id.latest_version)).setText(getString(R.string.tools_app_info_latest, version.getVersion()));
        ((TextView) view.findViewById(R.id.version_info)).setText(version.getInfo());
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return view;
    }
}
