package com.sromku.simple.fb.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> implements i {

	private com.sromku.simple.fb.a.b_2<T> a;
	
	@Override
	public void a() {
	}

	public void a(com.sromku.simple.fb.a.b_2<T> listener) {
		this.a = listener;
	}
	
	public void a(T t) {
	};
	
	@Override
	public void a(String errorMessage) {
	};
	
	@Override
	public void a(Throwable throwable) {
	};
	
	/**
	 * Resolves T from the direct superclass's type argument, so it only works when a subclass
	 * extends this with a concrete type, e.g. a_2<String>.
	 */
	public Type b() {
		ParameterizedType listType = (ParameterizedType) getClass().getGenericSuperclass();
		Type resultType = listType.getActualTypeArguments()[0];
		return resultType;
	}
	
}
