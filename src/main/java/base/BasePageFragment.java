package base;

/** A page of the home pager that remembers which pager page was current when it went away. */
public class BasePageFragment extends BaseFragment {
    public int currentPage;
}
