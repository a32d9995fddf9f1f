package com.daldefen.learncprogramming

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The quiz: the questions of Quiz/Questions.txt (a line each: the question, its four choices and
 * the number of the right one, split by '|'). It counts right and wrong answers, and when the
 * questions are done it opens result and closes.
 */
class quiz : AppCompatActivity() {

    lateinit var questions: List<List<String>>
    var current = 0
    lateinit var questionView: TextView
    lateinit var choices: List<Button>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz)
        questions = assets.open("Quiz/Questions.txt").bufferedReader().readLines()
            .filter { it.isNotBlank() }.map { it.split("|") }
        correctCount = 0
        wrongCount = 0
        totalCount = questions.size
        questionView = findViewById(R.id.question)
        choices = listOf(R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4).map { findViewById<Button>(it) }
        choices.forEachIndexed { index, button -> button.setOnClickListener { answer(index) } }
        show()
    }

    fun show() {
        val question = questions[current]
        questionView.text = question[0]
        choices.forEachIndexed { index, button -> button.text = question[index + 1] }
    }

    fun answer(choice: Int) {
        if (current >= questions.size) return
        if (choice + 1 == questions[current][5].trim().toInt()) correctCount++ else wrongCount++
        current++
        if (current < questions.size) {
            show()
        } else {
            startActivity(Intent(this, result::class.java))
            finish()
        }
    }

    companion object {
        var correctCount = 0
        var wrongCount = 0
        var totalCount = 0
    }
}
