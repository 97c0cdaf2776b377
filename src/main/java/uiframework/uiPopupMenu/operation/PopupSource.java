package uiframework.uiPopupMenu.operation;

/**
 * 类名:PopupSource
 * 功  能: 能够生成PopupMenu的对象接口
 */
public interface PopupSource {
}
