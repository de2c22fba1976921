package com.badlogic.gdx;

/** Engine stand-in: the application listener (create, one frame, dispose, pause, resume). */
public interface c {
	void a();

	void b();

	void c();

	void d();

	void e();
}
