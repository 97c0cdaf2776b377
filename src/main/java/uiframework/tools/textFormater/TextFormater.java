/*
 * Base type for the formatters: each subclass turns a raw value string into display text through
 * format. Every instance starts with the local domain from DomainManager, which setDomain can
 * replace. The menu formatters pass that domain to their MenuTool lookups.
 */
package uiframework.tools.textFormater;

import agency.message.base.DomainManager;

import java.io.Serializable;

/**
 * <p>Title: 字符串格式化抽象类</p>
 */

@SuppressWarnings("serial")
public abstract class TextFormater implements Serializable{

    private String domain = DomainManager.getLocalDomain();

    public TextFormater() {
    }

    private static final long serialVersionUID = -6094178021356160018L;

    public abstract String format(String str);

    /**
     * 设置当前domain的名字
     * @param domain
     */
    public void setDomain(String domain){
    	this.domain = domain;
    }

    /**
     * 获得当前所在domain的名字
     * @return
     */
    public String getDomain(){
    	return this.domain;
    }

}
