// Stand-in for the host platform, written from this project's callers.
package kd.bos.entity.tree;

import java.util.List;

/**
 * A node of a tree control.
 */
public class TreeNode {

    private String id;

    private String parentid;

    private String text;

    private String icon;

    private Boolean isOpened;

    private List<TreeNode> children;

    public void setId(String id) {
        this.id = id;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Boolean getIsOpened() {
        return isOpened;
    }

    public void setIsOpened(Boolean isOpened) {
        this.isOpened = isOpened;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }
}
