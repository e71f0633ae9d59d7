// Stand-in for the ButterKnife runtime (com.jakewharton:butterknife): Unbinder.
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = () -> { };
}
