// Stand-in for the hosting platform's database, in memory.
package kd.bos.orm;

import java.util.*;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;

public class EntityStore {

	private static final Map<String, List<DynamicObject>> TABLES = new HashMap<>();

	public static List<DynamicObject> query(String entity, Map<String, Object> term) {
		return TABLES.getOrDefault(entity, new ArrayList<>()).stream().filter(row -> term.entrySet().stream().allMatch(e -> e.getValue() instanceof Collection
				? ((Collection<?>) e.getValue()).contains(row.get(e.getKey())) : Objects.equals(e.getValue(), row.get(e.getKey()))))
				.collect(Collectors.toList());
	}

	public static void save(String entity, DynamicObject row) {
		List<DynamicObject> rows = TABLES.computeIfAbsent(entity, k -> new ArrayList<>());
		if (rows.stream().noneMatch(r -> r == row)) {
			rows.add(row);
		}
	}
}
