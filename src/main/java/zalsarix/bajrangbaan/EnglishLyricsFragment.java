/*
 * Inflates the shared lyrics layout for the English tab. It publishes its two line views and time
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
 * English lyrics tab. BajrangBaanFragment writes the current pair of lines and the time into these
 * static views while the track plays.
 */
public class EnglishLyricsFragment extends Fragment {

    /**
     * Being static, these hold the views from the latest onCreateView call. Any writer has to wait
     * until this fragment has created its view.
     */
    public static TextView englishLine1, englishLine2, englishTimeView;

    public EnglishLyricsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lyrics, container, false);
        englishLine1 = view.findViewById(R.id.line1);
        englishLine2 = view.findViewById(R.id.line2);
        englishTimeView = view.findViewById(R.id.timeView);
        englishLine1.setText(R.string.ce1);
        englishLine2.setText(R.string.ce2);
        return view;
    }
}
