package g.f.c.n.ui.p;

public class ToolBarViewHolder {

}
