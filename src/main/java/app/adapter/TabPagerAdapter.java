package app.adapter;

import b.m.d.c0;
import b.m.d.h0;
import b.m.d.m;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs come from two parallel lists. Each fragment must have a title at the same index.
 */
public class TabPagerAdapter extends h0 {

    public List<m> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public TabPagerAdapter(c0 fm) {
        super(fm);
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public CharSequence a(int position) {
        // Throws if titles is shorter than fragments, since the count comes from fragments.
        return titles.get(position);
    }
}
