/*
 * Builds the sheet from its argument bundle. The three-string constructor stores the texts under
 * fixed keys, and onCreateView reads them back into the inflated layout, so the texts survive
 * recreation through the no-argument constructor.
 */
package id.co.alrevia.sipoint.customeview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import id.co.alrevia.sipoint.databinding.FragmentDialogCostumeBinding;

/**
 * The message sheet of LibraryPackageManager.sheetShow: a title, a line under it and one button
 * that closes the sheet (its text is kept from the layout when none is given).
 */
public class DialogFragmentCostume extends BottomSheetDialogFragment {

    private static final String TITLE = "title";
    private static final String CONTENT = "content";
    private static final String POSITIVE = "positive";

    /**
     * The framework recreates the fragment through this constructor and restores the stored
     * arguments.
     */
    public DialogFragmentCostume() {
    }

    public DialogFragmentCostume(String title, String content, String positiveBtn) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(CONTENT, content);
        args.putString(POSITIVE, positiveBtn);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentDialogCostumeBinding binding = FragmentDialogCostumeBinding.inflate(inflater, container, false);
        // A sheet made with the no-argument constructor has no arguments; an empty bundle makes
        // every read fall back to its default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Bundle.getString returns the default for a missing key or a stored null, so an absent
        // title or content shows as empty text.
        binding.costumeDialogTitle.setText(args.getString(TITLE, ""));
        binding.costumeDialogSubtitle.setText(args.getString(CONTENT, ""));
        String positive = args.getString(POSITIVE, "");
        if (positive != null && !positive.isEmpty()) {
            binding.costumeDialogButton.setText(positive);
        }
        // The button only closes the sheet; no result is passed back.
        binding.costumeDialogButton.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
