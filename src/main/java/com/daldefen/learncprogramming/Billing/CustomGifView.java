/*
 * Plays the progress_stag GIF resource as a looping animation. The constructor decodes it once
 * into a Movie, closes the stream and records the frame size. Each draw picks a frame from elapsed
 * uptime and then invalidates the view, so it redraws continuously.
 */
package com.daldefen.learncprogramming.Billing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.daldefen.learncprogramming.R;

import java.io.IOException;
import java.io.InputStream;

public class CustomGifView extends View {
	/**
	 * The stream of the specified resource, closed once the movie is decoded from it.
	 */
	public InputStream inputStream;

	/**
	 * Movie object reference to show GIF image.
	 */
	public Movie movie;

	public int movieWidth;
	public int movieHeight;
	public long movieDuration;

	/**
	 * Zero means no frame has been drawn yet; the first onDraw sets it to the current uptime.
	 */
	public long startTime;

	public CustomGifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);

		inputStream = context.getResources().openRawResource(R.drawable.progress_stag);

		movie = Movie.decodeStream(inputStream);
		try {
			inputStream.close();
		} catch (IOException ignored) {
		}
		movieWidth = movie.width();
		movieHeight = movie.height();
		movieDuration = movie.duration();
	}

	public int getMovieWidth() {
		return movieWidth;
	}

	public int getMovieHeight() {
		return movieHeight;
	}

	public long getMovieDuration() {
		return movieDuration;
	}

	@Override
	public void onDraw(Canvas canvas) {

		long now = SystemClock.uptimeMillis();

		if (startTime == 0) {
			startTime = now;
		}

		if (movie != null) {

			int dur = movie.duration();

			// A zero duration falls back to 1000 ms so the modulo below never divides by zero.
			if (dur == 0) {
				dur = 1000;
			}

			// For example, start 5000, now 12300 and duration 2000 give 7300 % 2000 = 1300 ms into
			// the loop.
			int relTime = (int) ((now - startTime) % dur);

			movie.setTime(relTime);

			movie.draw(canvas, 0, 0);
			invalidate();

		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Parent constraints are ignored; the view always measures to the GIF's own pixel size.
		setMeasuredDimension(movieWidth, movieHeight);
	}
}
