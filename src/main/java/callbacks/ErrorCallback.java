package callbacks;

import org.jetbrains.annotations.NotNull;

public interface ErrorCallback {
    void accept(@NotNull SaveResult2 error);
}
