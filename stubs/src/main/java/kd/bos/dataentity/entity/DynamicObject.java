// Stand-in for the hosting platform's row type.
package kd.bos.dataentity.entity;

import java.util.LinkedHashMap;

public class DynamicObject extends LinkedHashMap<String, Object> {

	public Object get(String name) {
		return super.get(name);
	}

	public void set(String name, Object value) {
		put(name, value);
	}
}
