/*
 * Inflates the shared lyrics layout for the Hindi tab. It publishes its two line views and time
 * view through static fields for other code to write into, and seeds them with the opening pair of
 * lines.
 */
package zalsarix.bajrangbaan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Hindi lyrics tab. BajrangBaanFragment writes the current pair of lines and the time into these
 * static views while the track plays.
 */
public class HindiLyricsFragment extends Fragment {

    /**
     * Being static, these hold the views from the latest onCreateView call. Any writer has to wait
     * until this fragment has created its view.
     */
    public static TextView hindiLine1, hindiLine2, hindiTimeView;

    public HindiLyricsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lyrics, container, false);
        hindiLine1 = view.findViewById(R.id.line1);
        hindiLine2 = view.findViewById(R.id.line2);
        hindiTimeView = view.findViewById(R.id.timeView);
        hindiLine1.setText(R.string.ch1);
        hindiLine2.setText(R.string.ch2);
        return view;
    }
}
