package unnamed

import com.tellevia.talky.bean.MakeCard
import com.tellevia.talky.bean.MakeProfileCard
import com.tellevia.talky.db.MakeRobot

/** Puts a submitted bot's photo cards on the draft. */
class CardsApplier(private val cards: List<MakeProfileCard>) : (MakeRobot) -> Unit {
    override fun invoke(robot: MakeRobot) {
        robot.cards = cards.map { MakeCard(url = it.imgUrl, id = it.id) }
    }
}
