package com.fenlero.driver.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenlero.driver.R;

/**
 * Announcement panel placed over the main map in the container R.id.fragment. Its close button
 * hides that container again.
 */
public class FragmentAds extends Fragment {

    public FragmentAds() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ads, container, false);
        view.findViewById(R.id.fa_btn_cerrar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host made the container visible before adding this fragment.
                View loContenedor = requireActivity().findViewById(R.id.fragment);
                loContenedor.setVisibility(View.GONE);
                getParentFragmentManager().beginTransaction().remove(FragmentAds.this).commit();
            }
        });
        return view;
    }
}
