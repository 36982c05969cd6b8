/*
 * Builds the dialog from the select-theme layout, with each of its three text rows bound to one
 * ThemePresenter apply method. onSelected runs that method, calls onThemeChanged on every fragment
 * of the parent fragment manager that implements ThemeDialogListener, and then dismisses. A new
 * presenter is created from the application's device info on each onCreateDialog, so the field is
 * null until the dialog has been built.
 */
package news.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.binding.FragmentSelectThemeDialogBinding;
import app.home.ThemePresenter;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;

/**
 * Lets the user choose the light, dark or system theme. The choice is stored and applied through
 * ThemePresenter, then the fragments of the same manager that listen are told.
 */
public class ThemeDialog extends DialogFragment {

    public interface ThemeDialogListener {
        void onThemeChanged();
    }

    public ThemePresenter presenter;

    public static ThemeDialog newInstance() {
        return new ThemeDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        presenter = new ThemePresenter(((NewsApplication) requireActivity().getApplication())
                .getAppGraph().getCoreComponent().getDeviceInfo());
        FragmentSelectThemeDialogBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getActivity()), R.layout.fragment_select_theme_dialog, null, false);
        // Rows map by binding name: secondText applies light, firstText dark and thirdText system.
        binding.secondText.setOnClickListener(view -> onSelected(presenter::applyLightTheme));
        binding.firstText.setOnClickListener(view -> onSelected(presenter::applyDarkTheme));
        binding.thirdText.setOnClickListener(view -> onSelected(presenter::applySystemTheme));
        return new AlertDialog.Builder(requireActivity()).setView(binding.getRoot()).create();
    }

    private void onSelected(Runnable apply) {
        apply.run();
        // Only fragments held directly by the manager showing this dialog are told; fragments
        // nested inside them are not visited.
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof ThemeDialogListener) {
                ((ThemeDialogListener) fragment).onThemeChanged();
            }
        }
        // Dismissed only after the theme is applied and the listeners have run.
        dismiss();
    }
}
