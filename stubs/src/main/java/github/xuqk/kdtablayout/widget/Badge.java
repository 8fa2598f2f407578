// Stand-in for the KDTabLayout library's Badge (github.xuqk.kdtablayout, JitPack; not served here).
// The copied KDTab only names the type for its badge property, whose getter gives null and whose
// setter ignores the value, so nothing calls a member of it and it has none.
package github.xuqk.kdtablayout.widget;

public class Badge {
}
