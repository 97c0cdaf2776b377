/*
 * Contract for a searchable source: it supplies the vector of candidates and reacts to a caret
 * change over them.
 */
package uiframework.widgets.keyidsearcher.component.listener;

import java.util.Vector;

import javax.swing.event.CaretEvent;

public interface SearchListener<T> {

	/**
	 * 具体的搜索动作通过本方法决策,可能在不同的搜索对象那里实现有所不同
	 * @param event
	 * @param objs
	 */
	public void actionSearch(CaretEvent event,Vector<T> objs);

	/**
	 * 每个被搜索的对象都要能向搜索器提供自己的需要的被搜索项的向量,也就是一个查找匹配结果
	 * <li>1、必须是向量</li>
	 */
	public Vector<T> getBeSearedObjs();
	
}
