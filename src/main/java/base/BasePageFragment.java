/*
 * A BaseFragment that adds only a public currentPage index field.
 */
package base;

public class BasePageFragment extends BaseFragment {
    public int currentPage;
}
