/*
 * Returns on each call either a new ChatDownloadActivity.DownPagingSource when kind is 0 or the
 * result of FrameworkSQLiteDatabase.c() for any other kind.
 */
package unnamed;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.tellevia.talky.ui.activity.ChatDownloadActivity;

public final class ProviderFactory implements NoArgFunction {
    /**
     * Set once at construction, it fixes which value invoke returns.
     */
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    int i = ChatDownloadActivity.NONE;
                    return new ChatDownloadActivity.DownPagingSource();
                }
            default:
                return FrameworkSQLiteDatabase.c();
        }
    }
}
