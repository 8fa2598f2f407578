// Stand-in for the KDTabLayout library's page-change callback (github.xuqk.kdtablayout, JitPack; not
// served here): the three events the copied PageChangeForwarder passes on from a ViewPager.
package github.xuqk.kdtablayout;

public interface PageChangeCallback {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);
}
